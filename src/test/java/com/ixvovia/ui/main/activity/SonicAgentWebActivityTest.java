/*
 * Tests the in-app web screen reached from the agreement dialog that the splash shows on a first
 * launch. The test opens the splash and finds the clickable span over 《隐私政策》 in the dialog's
 * second text. It clicks that span, then opens the web screen from what the splash started. It
 * checks the screen's title and the page its WebView loaded. The backend runs once for the class,
 * and every screen is closed after each test.
 */
package com.ixvovia.ui.main.activity;

import static com.ixvovia.UiSteps.open;
import static com.ixvovia.UiSteps.started;
import static com.ixvovia.UiSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.TestBackend;
import com.ixvovia.UiSteps;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** In-app web page, opened from the 《隐私政策》 link of the splash's agreement dialog. */
@RunWith(RobolectricTestRunner.class)
public class SonicAgentWebActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @After
    public void closeScreens() {
        UiSteps.closeAll();
    }

    @Test
    public void thePrivacyLinkOfTheAgreementOpensItsPageUnderItsTitle() {
        SplashActivity splash = open(SplashActivity.class);
        // On a first launch the splash shows the agreement dialog, so the latest dialog is that
        // one, as long as nothing else has opened one since.
        Dialog agreement = ShadowDialog.getLatestDialog();
        TextView content = agreement.findViewById(R.id.tv_content2);
        Spanned text = (Spanned) content.getText();
        ClickableSpan privacy = null;
        // Each ClickableSpan is matched by the exact text it covers, not by position. If several
        // spans covered the same text, the last one would be kept.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if ("《隐私政策》".equals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())) {
                privacy = span;
            }
        }
        // The span is clicked with the TextView it sits in. The backend is then idled so that work
        // posted by the click is done before the started screen is read.
        privacy.onClick(content);
        TestBackend.idle();

        // started(splash, ...) supplies what the click made the splash start, so the web screen is
        // built as the link built it and not from a made-up intent.
        SonicAgentWebActivity web = open(SonicAgentWebActivity.class, started(splash, SonicAgentWebActivity.class));
        assertEquals("隐私政策", text(web, R.id.tv_title));
        WebView page = web.findViewById(R.id.web_view);
        // Robolectric's WebView shadow records the URL of the last load call without fetching it,
        // so this checks the address the screen chose.
        assertEquals("http://www.legou.example/agreementprivacy.html", shadowOf(page).getLastLoadedUrl());
    }
}
