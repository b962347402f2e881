/*
 * Runs FeedbackActivity against the server provided by ServerRule. When the form is filled in, one
 * request arrives carrying the content, email, system and sn fields, and the activity then
 * finishes. When the description is left empty, a toast appears, nothing is sent and the screen
 * stays open.
 */
package com.fentevia.funkeep.function.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Build;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.progress.ToastHelper;
import launcher.Phone;
import launcher.ServerRule;

/** The feedback screen sends the text, the email and the phone's description to the (local stand-in) server and closes once it answers. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackServerTest {
    /**
     * The rule gives each test its own server, whose feedback list records the fields of each
     * received request as a map.
     */
    @Rule
    public final ServerRule local = new ServerRule();

    @Test
    public void feedbackReachesTheServerAndTheScreenCloses() throws Exception {
        Phone phone = new Phone();
        FeedbackActivity activity = (FeedbackActivity) phone.start(new Intent(phone.app, FeedbackActivity.class));
        activity.problemContent.setText("The step count stops at midnight");
        activity.emallAddress.setText("user@mail.example");
        activity.saveProblem.performClick();

        // The screen closes only after the server answers, so the test waits on isFinishing
        // instead of checking right after the click.
        assertTrue(Phone.await(() -> activity.isFinishing()));
        // Exactly one recorded request shows that the click produced a single send.
        assertEquals(1, local.server.feedback.size());
        Map<String, String> sent = local.server.feedback.get(0);
        assertEquals("The step count stops at midnight", sent.get("content"));
        assertEquals("user@mail.example", sent.get("email"));
        assertEquals("android", sent.get("system"));
        // sn joins brand, model and release with dashes, so brand X, model Y and release 13 give
        // "X-Y-Android_13".
        assertEquals(Build.BRAND + "-" + Build.MODEL + "-Android_" + Build.VERSION.RELEASE, sent.get("sn"));
    }

    /** An empty description is refused on the phone: a toast, nothing sent, the screen stays. */
    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        Phone phone = new Phone();
        FeedbackActivity activity = (FeedbackActivity) phone.start(new Intent(phone.app, FeedbackActivity.class));
        activity.emallAddress.setText("user@mail.example");
        activity.saveProblem.performClick();
        // Running the loop once lets the toast posted by the click appear before its text is read.
        phone.run(1);

        // ToastHelper.messageView is the text view of the last toast shown, so the toast text can
        // be checked directly.
        assertEquals("Content cannot be empty", ToastHelper.messageView.getText().toString());
        assertTrue(local.server.feedback.isEmpty());
        assertFalse(activity.isFinishing());
    }

}
