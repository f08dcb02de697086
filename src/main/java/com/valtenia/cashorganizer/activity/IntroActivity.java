/*
 * Runs a three-slide onboarding screen on the AppIntro library. init adds the slides and styles
 * the bottom bar. As each slide's view is created, onSlideViewCreated receives the layout id the
 * slide was built from. It uses that id to choose the title and description strings and, when the
 * layout has an image view, a drawable that also depends on the user's stored locale. Pressing
 * done or skip finishes the activity.
 */
package com.valtenia.cashorganizer.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.paolorotolo.appintro.AppIntro;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.controls.ProportionalImageView;
import com.valtenia.cashorganizer.fragments.IntroSlideFragment;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.infrastructure.utils.Enviropment;

public class IntroActivity extends AppIntro implements IntroSlideFragment.IntroSlideFragmentListener {
        @Override
        public void init(Bundle savedInstanceState) {
                // Slides show in the order added; the layout id given to each fragment is the same
                // id that later comes back in onSlideViewCreated to select its content.
                addSlide(IntroSlideFragment.newInstance(R.layout.intro01_layout));
                addSlide(IntroSlideFragment.newInstance(R.layout.intro02_layout));
                addSlide(IntroSlideFragment.newInstance(R.layout.intro03_layout));

                // Bar and separator use the same primary color, so the separator does not stand
                // out from the bar.
                setBarColor(getResources().getColor(R.color.colorPrimary));
                setSeparatorColor(getResources().getColor(R.color.colorPrimary));
                setDoneText(Localization.getString2(2131296838));
                // Skip gets no text and is hidden, and the next button gets no image; only the
                // done button is given a label.
                setSkipText((CharSequence) null);
                showSkipButton(false);
                setVibrateIntensity(14);
                setImageNextButton((Drawable) null);
        }

        @Override
        public void onSlideViewCreated(int layout, View view) {
                // The four branches differ only in layout id and string ids. In each, replace()
                // turns every two-character backslash-n sequence in the text into the platform
                // line separator, so stored strings can carry line breaks.
                if (layout == R.layout.intro01_layout) {
                        TextView textView1 = (TextView) view.findViewById(R.id.titleTextView);
                        TextView textView2 = (TextView) view.findViewById(R.id.descriptionTextView);
                        textView1.setText(Localization.getString2(R.string.intro_01).replace("\\n", Enviropment.getLineSeparator()));
                        textView2.setText(Localization.getString2(R.string.intro_06).replace("\\n", Enviropment.getLineSeparator()));
                } else if (layout == R.layout.intro02_layout) {
                        TextView textView1 = (TextView) view.findViewById(R.id.titleTextView);
                        TextView textView2 = (TextView) view.findViewById(R.id.descriptionTextView);
                        textView1.setText(Localization.getString2(R.string.intro_02).replace("\\n", Enviropment.getLineSeparator()));
                        textView2.setText(Localization.getString2(R.string.intro_07).replace("\\n", Enviropment.getLineSeparator()));
                } else if (layout == R.layout.intro02a_layout) {
                        TextView textView1 = (TextView) view.findViewById(R.id.titleTextView);
                        TextView textView2 = (TextView) view.findViewById(R.id.descriptionTextView);
                        textView1.setText(Localization.getString2(R.string.intro_03).replace("\\n", Enviropment.getLineSeparator()));
                        textView2.setText(Localization.getString2(R.string.intro_08).replace("\\n", Enviropment.getLineSeparator()));
                } else if (layout == R.layout.intro03_layout) {
                        TextView textView1 = (TextView) view.findViewById(R.id.titleTextView);
                        TextView textView2 = (TextView) view.findViewById(R.id.descriptionTextView);
                        textView1.setText(Localization.getString2(R.string.intro_04).replace("\\n", Enviropment.getLineSeparator()));
                        textView2.setText(Localization.getString2(R.string.intro_09).replace("\\n", Enviropment.getLineSeparator()));
                }

                // findViewById returns null when the slide layout has no such view, and then the
                // image step is skipped.
                ProportionalImageView imageView = (ProportionalImageView) view.findViewById(R.id.imageview);
                if (imageView != null) {
                        int resImage = 0;
                        PlatformHelper.Local loc = PlatformHelper.Local.fromCode(AppSettingsStore.getUserLocal(this));
                        // Both the ru and uk codes select the ...ru drawable variants; any other
                        // locale gets the default drawables.
                        boolean isRu = loc == PlatformHelper.Local.ru || loc == PlatformHelper.Local.uk;
                        if (layout == R.layout.intro01_layout)
                                resImage = isRu ? R.drawable.intro1ru : R.drawable.intro1;
                        else if (layout == R.layout.intro02_layout)
                                resImage = isRu ? R.drawable.intro2ru : R.drawable.intro2;
                        else if (layout == R.layout.intro03_layout)
                                resImage = isRu ? R.drawable.intro3ru : R.drawable.intro3;
                        // resImage stays 0 for a layout with no image mapping, such as
                        // intro02a_layout, and then the view's current image is left as it is.
                        if (resImage != 0)
                                imageView.setImageResource(resImage);
                }
        }

        /**
         * onSkipPressed() and onDonePressed() both close the intro. onNextPressed() and
         * onSlideChanged() do nothing.
         */
        @Override
        public void onSkipPressed() {
                finish();

        }

        @Override
        public void onNextPressed() {

        }

        @Override
        public void onDonePressed() {
                finish();
        }

        @Override
        public void onSlideChanged() {

        }
}
