/*
 * Shows the intro screen and acts as the presenter's view. onCreateView finds the scroll view and
 * FAQ container, wires the two buttons, injects the presenter and calls presenter.onCreate, which
 * asks for the questions. Each question becomes one child of faqContainer at its list position. A
 * section counts as expanded while its answer layout has children, so that state lives only in the
 * view hierarchy. Expanding inflates the answer layout the presenter chose, then scrolls the
 * question to the top.
 */
package com.brarilio.driverapp.ui.schedule.driveIntroPage;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.BaseDialogFragment;
import com.brarilio.driverapp.ui.schedule.driveIntroPage.di.FindLocalOfficeDialog;

import java.util.List;

public class DriveIntroFragment extends BaseDialogFragment implements DriveIntroView {

    DriveIntroPresenter presenter;

    private ScrollView scrollView;
    private LinearLayout faqContainer;

    public static DriveIntroFragment newInstance() {
        return new DriveIntroFragment();
    }

    /**
     * Positions index faqContainer's children directly, so they must match the order in which
     * showFaqQuestions added them; a position with no child makes getChildAt return null and this
     * call fail.
     */
    private LinearLayout getAnswerLayout(int questionPosition) {
        return faqContainer.getChildAt(questionPosition).findViewById(R.id.faq_answer_layout);
    }

    private LinearLayout getQuestionLayout(int questionPosition) {
        return faqContainer.getChildAt(questionPosition).findViewById(R.id.faq_question_layout);
    }

    /**
     * arrow_down marks a collapsed section and arrow_up an expanded one.
     */
    private void setSectionCarat(int questionPosition, int carat) {
        ((ImageView)faqContainer.getChildAt(questionPosition).findViewById(R.id.faq_section_carat))
            .setImageDrawable(ContextCompat.getDrawable(getContext(), carat));
    }

    @Override
    public void showFaqQuestions(List<String> questions) {
        // Clearing first lets the questions be shown again without duplicating sections.
        faqContainer.removeAllViews();
        // For each question, add a FAQ section with the given question
        for (int i = 0; i < questions.size(); i++) {
            String question = questions.get(i);
            LinearLayout questionLayout = (LinearLayout)LayoutInflater.from(getContext()).inflate(R.layout.view_drive_faq_section, faqContainer, false);
            // A final copy of i, so each click listener reports its own position.
            final int position = i;
            questionLayout.findViewById(R.id.faq_question_layout).setOnClickListener((view) -> {
                presenter.onFaqClick(position);
            });
            ((TextView)questionLayout.findViewById(R.id.faq_question)).setText(question);
            faqContainer.addView(questionLayout);
            // Runs after addView because setSectionCarat looks the section up by index in
            // faqContainer.
            setSectionCarat(i, R.drawable.arrow_down);
        }
        faqContainer.requestLayout();
    }

    @Override
    public void showFindOfficeDialog() {
        FindLocalOfficeDialog dialog = FindLocalOfficeDialog.create();
        dialog.show(getFragmentManager(), "FindLocalOfficeDialog");
    }

    @Override
    public void openVideo() {
        String url = "https://static.example/media/drive/drive-onboarding.mp4";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // setDataAndType sets the URI and MIME type together; calling setData and setType
        // separately would have each clear the other.
        intent.setDataAndType(Uri.parse(url), "video/mp4");
        startActivity(intent);
    }

    @Override
    public void expandFaqSection(int questionPosition, int faqLayoutId) {
        LinearLayout answerLayout = getAnswerLayout(questionPosition);
        setSectionCarat(questionPosition, R.drawable.arrow_up);
        View faqAnswer = LayoutInflater.from(getContext()).inflate(faqLayoutId, answerLayout, false);
        // getLayoutTransition() is null unless the answer layout has a LayoutTransition, so this
        // relies on one being set.
        answerLayout.getLayoutTransition().addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int i) {

            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int i) {
                // Scrolls by the gap between the top of the question and the top of the scroll
                // view on screen: a question at y 900 under a scroll view at y 200 scrolls by 700,
                // which places the question at the top. The listener removes itself so each
                // expansion scrolls only once.
                int[] location = new int[] {0, 0};
                int[] scrollLocation = new int[] {0, 0};
                getQuestionLayout(questionPosition).getLocationOnScreen(location);
                scrollView.getLocationOnScreen(scrollLocation);
                scrollView.scrollBy(0,location[1] - scrollLocation[1]);
                transition.removeTransitionListener(this);
            }
        });
        answerLayout.addView(faqAnswer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drive_intro, container, false);

        scrollView = view.findViewById(R.id.scroll_view);
        faqContainer = view.findViewById(R.id.faq_questions);

        view.findViewById(R.id.get_supplied_button).setOnClickListener((_view) -> {
            presenter.onGetSuppliedClick();
        });

        view.findViewById(R.id.drive_video_view_holder).setOnClickListener((_view) -> {
            presenter.onVideoClick();
        });

        // Injection must come after faqContainer is found and before presenter.onCreate, since
        // presenter is null until then and onCreate immediately calls showFaqQuestions.
        DaggerDriveIntroComponent.builder()
            .appComponent(DoorDashApp.getInstance().getAppComponent())
            .driveIntroModule(new DriveIntroModule(this))
            .build()
            .inject(this);

        presenter.onCreate();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter dispose its pending experiment lookup, so a late result cannot reach
        // views that no longer exist.
        presenter.onDestroy();
    }

    @Override
    public boolean isFaqExpanded(int questionPosition) {
        return getAnswerLayout(questionPosition).getChildCount() > 0;
    }

    @Override
    public void collapseFaqSection(int questionPosition) {
        LinearLayout answerLayout = getAnswerLayout(questionPosition);
        setSectionCarat(questionPosition, R.drawable.arrow_down);
        answerLayout.removeAllViews();
    }
}
