/*
 * Pages through the steps of a feature introduction, each an image and a text, in a ViewPager with
 * a circle indicator. The Builder collects the title, the toolbar title and the steps, keeping the
 * steps in two parallel lists, and puts them all into the arguments. onCreateView reads them back,
 * binds the views through ButterKnife and builds a pager adapter that inflates one page per step.
 * The Got it button is wired to a GotItClickListener that holds this dialog.
 */
package com.brarilio.driverapp.ui.common.featureIntroDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.common.CirclePageIndicator;

import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * Introduces a feature in a few steps, a picture and a text each, which the dasher pages through;
 * "Got it" closes it. Built with {@link Builder}.
 */
public class FeatureIntroductionDialog extends DialogFragment {

    public static final String TAG = "FeatureIntroductionDialog";

    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_TOOLBAR_TITLE = "ARG_TOOLBAR_TITLE";
    private static final String ARG_STEP_TEXTS = "ARG_STEP_TEXTS";
    private static final String ARG_STEP_IMAGES = "ARG_STEP_IMAGES";

    /** Told when the dasher taps "Got it". */
    public interface Listener {
        void onGotItClicked();
    }

    /**
     * Set through setListener rather than the arguments, so it is not restored when the dialog is
     * recreated.
     */
    Listener listener;

    TextView featureHeader;
    TextView featureName;
    ViewPager viewPager;
    CirclePageIndicator circlePageIndicator;
    Button gotItButton;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_feature_introduction, container, false);
        ButterKnife.bind(this, view);
        Bundle args = requireArguments();
        featureHeader.setText(args.getString(ARG_TITLE));
        featureName.setText(args.getString(ARG_TOOLBAR_TITLE));
        // The two lists from the Builder are index-aligned: step n uses texts[n] and images[n].
        ArrayList<String> texts = args.getStringArrayList(ARG_STEP_TEXTS);
        ArrayList<Integer> images = args.getIntegerArrayList(ARG_STEP_IMAGES);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count comes from the texts; the image list has the same length, because
                // addStep adds to both.
                return texts.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View page, @NonNull Object object) {
                // A page's key object is its own view, since instantiateItem returns the view it
                // added.
                return page == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup pager, int position) {
                View page = LayoutInflater.from(pager.getContext()).inflate(R.layout.item_feature_introduction_step, pager, false);
                ((ImageView) page.findViewById(R.id.step_image)).setImageResource(images.get(position));
                ((TextView) page.findViewById(R.id.step_text)).setText(texts.get(position));
                // The adapter adds the page to the pager itself; the pager only keeps the object
                // that is returned.
                pager.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup pager, int position, @NonNull Object object) {
                // Undoes the addView in instantiateItem when the pager lets a page go.
                pager.removeView((View) object);
            }
        });
        circlePageIndicator.setViewPager(viewPager);
        gotItButton.setOnClickListener(new GotItClickListener(this));
        return view;
    }

    public static class Builder {
        /**
         * Titles go in here as they are set; build adds the step lists and gives this Bundle to
         * the dialog.
         */
        private final Bundle args = new Bundle();
        private final ArrayList<String> texts = new ArrayList<>();
        private final ArrayList<Integer> images = new ArrayList<>();

        public Builder setTitle(String title) {
            args.putString(ARG_TITLE, title);
            return this;
        }

        public Builder setToolbarTitle(String toolbarTitle) {
            args.putString(ARG_TOOLBAR_TITLE, toolbarTitle);
            return this;
        }

        /**
         * Steps keep the order in which they are added; for example, two calls give pages 0 and 1.
         */
        public Builder addStep(String text, int imageRes) {
            texts.add(text);
            images.add(imageRes);
            return this;
        }

        /**
         * The step lists go into the arguments only here, so every addStep has to come before
         * build.
         */
        public FeatureIntroductionDialog build() {
            args.putStringArrayList(ARG_STEP_TEXTS, texts);
            args.putIntegerArrayList(ARG_STEP_IMAGES, images);
            FeatureIntroductionDialog dialog = new FeatureIntroductionDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }
}
