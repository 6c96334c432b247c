/*
 * Shows the explanation of a single rating metric. start packs a RatingRowData into the launch
 * intent, and onCreate reads it back and closes the screen when it is absent. Otherwise it logs a
 * per-type page view, then fills the toolbar, the texts, the icon and the colour of the value and
 * level from that one object. Optional texts and the icon are hidden when they have no content.
 */
package com.brarilio.driverapp.ui.ratings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.ui.BaseDasherActivity;

public class RatingExplanationActivity extends BaseDasherActivity {

  /**
   * Intent extra key shared by start and onCreate; both sides must use the same string.
   */
  private static final String RATING_ROW_KEY = "rating_row_data";

  private Toolbar toolbar;

  private TextView ratingValueText;

  private TextView ratingLevelText;

  private TextView contextText;

  private TextView ratingStatisticsText;

  private TextView tipsTitle;

  private TextView tipsText;

  private ImageView tipsImage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    RatingRowData ratingRowData = intent.getParcelableExtra(RATING_ROW_KEY);

    // Finishing here happens before setContentView, so none of the view fields are assigned; the
    // return is needed so nothing tries to bind into views that were never found.
    if (ratingRowData == null) {
      Logger.verbose("RatingExplanationActivity", "ratingRowData is null");
      finish();
      return;
    }

    setContentView(R.layout.activity_rating_explanation);

    toolbar = findViewById(R.id.toolbar);
    ratingValueText = findViewById(R.id.rating_value);
    ratingLevelText = findViewById(R.id.rating_level);
    contextText = findViewById(R.id.context_text);
    ratingStatisticsText = findViewById(R.id.rating_statistics);
    tipsTitle = findViewById(R.id.tips_title);
    tipsText = findViewById(R.id.tips_text);
    tipsImage = findViewById(R.id.tips_image);

    // Logging reads only the row data, so it can run before the views are filled.
    showExplanationForType(ratingRowData);
    showRating(ratingRowData);
  }

  private void showRating(RatingRowData ratingRowData) {
    setupToolbar(ratingRowData.toolbarTitle);
    bindTexts(ratingRowData);
    // resolveRatingColor maps the level key and the positive flag to a colour resource id, which
    // getColor turns into the colour applied to the value and level texts.
    applyTextColor(
        ContextCompat.getColor(
            this, RatingColorResolverKt.resolveRatingColor(ratingRowData.ratingLevelKey, ratingRowData.isPositive)));
  }

  /**
   * Passes no activity options; the row data travels as a Parcelable extra under RATING_ROW_KEY.
   */
  public static void start(Context context, RatingRowData ratingRowData) {
    Intent intent = new Intent(context, RatingExplanationActivity.class);

    intent.putExtra(RATING_ROW_KEY, ratingRowData);
    ContextCompat.startActivity(context, intent, null);
  }

  // Logs the page view event that belongs to the rating type code
  private void showExplanationForType(RatingRowData ratingRowData) {
    // Type codes without a case here, such as 4, 5 or 6, log nothing. Only type 7 sends the
    // displayed value and level with its event.
    switch (ratingRowData.ratingType) {
      case 1:
        AnalyticsEvents.viewRatingsCustomerRatingPage();
        break;
      case 2:
        AnalyticsEvents.viewRatingsAcceptanceRatePage();
        break;
      case 3:
        AnalyticsEvents.viewRatingsCompletionRatePage();
        break;
      case 8:
        AnalyticsEvents.ontimeRatingDetailsViewed();
        break;
      case 9:
        AnalyticsEvents.driveClaimRatingDetailsViewed();
        break;
      case 7:
        AnalyticsEvents.viewRatingsDcacOnTimeRate(
            ratingRowData.ratingValue, ratingRowData.ratingLevel);
        break;
    }
  }

  private void setupToolbar(String title) {
    // Installing the toolbar first makes it the action bar that getSupportActionBar returns, which
    // then receives the up button and the title.
    setSupportActionBar(toolbar);

    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setTitle(title);
  }

  private void bindTexts(RatingRowData ratingRowData) {
    // Value and level are always set. Each of the following texts is hidden when it is null or
    // empty, since TextUtils.isEmpty treats both alike.
    ratingValueText.setText(ratingRowData.ratingValue);
    ratingLevelText.setText(ratingRowData.ratingLevel);
    if (TextUtils.isEmpty(ratingRowData.contextText)) {
      contextText.setVisibility(View.GONE);
    } else {
      contextText.setText(ratingRowData.contextText);
      contextText.setVisibility(View.VISIBLE);
    }

    if (TextUtils.isEmpty(ratingRowData.tipsBodyText)) {
      tipsText.setVisibility(View.GONE);
    } else {
      tipsText.setText(ratingRowData.tipsBodyText);
      tipsText.setVisibility(View.VISIBLE);
    }

    if (TextUtils.isEmpty(ratingRowData.tipsTitleText)) {
      tipsTitle.setVisibility(View.GONE);
    } else {
      tipsTitle.setText(ratingRowData.tipsTitleText);
      tipsTitle.setVisibility(View.VISIBLE);
    }
    if (TextUtils.isEmpty(ratingRowData.statistics)) {
      ratingStatisticsText.setVisibility(View.GONE);
    } else {
      ratingStatisticsText.setText(ratingRowData.statistics);
      ratingStatisticsText.setVisibility(View.VISIBLE);
    }

    // A null iconResId hides the image; any other value is resolved as a drawable resource.
    if (ratingRowData.iconResId != null) {
      tipsImage.setImageDrawable(ContextCompat.getDrawable(this, ratingRowData.iconResId));
      tipsImage.setVisibility(View.VISIBLE);
    } else {
      tipsImage.setVisibility(View.GONE);
    }
  }

  private void applyTextColor(int color) {
    ratingValueText.setTextColor(color);
    ratingLevelText.setTextColor(color);
  }
}
