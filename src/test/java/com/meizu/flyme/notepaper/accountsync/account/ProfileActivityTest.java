/*
 * Runs a logout that wipes data, end to end under Robolectric. The test signs in through
 * LoginActivity, stores one note row and one file in a folder named after the note's uuid, then
 * opens ProfileActivity. It checks the title colour and chooses logout with cleaning in the
 * dialog. After polling until the profile screen finishes, it expects an empty note table, the
 * file deleted, no account and encryption off. findText locates the title and the dialog option by
 * their visible text.
 */
package com.meizu.flyme.notepaper.accountsync.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meizu.flyme.notepaper.accountsync.sync.account.AccountUtils;
import com.meizu.flyme.notepaper.app.NoteApplication;
import com.meizu.flyme.notepaper.database.NoteContract;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void logoutWithWipeRemovesLocalNotesAndAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The same value is typed as the password below; the login must finish its screen and turn
        // encryption on.
        System.setProperty("account.password", "secret");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.nameEdit.setText("reader");
        login.passwordEdit.setText("secret");
        login.submit();
        assertTrue(login.isFinishing());
        assertTrue(NoteApplication.isEncryptEnabled());

        ContentValues values = new ContentValues();
        values.put("uuid", "u1");
        values.put("note", "[{\"state\":0,\"text\":\"kept until logout\"}]");
        app.getContentResolver().insert(NoteContract.CONTENT_URI, values);
        // The file sits in a folder named after the row's uuid, u1, so the wipe is expected to
        // remove it along with the row.
        File noteFile = new File(app.getExternalFilesDir(null), "u1/img_1.jpg");
        noteFile.getParentFile().mkdirs();
        assertTrue(noteFile.createNewFile());

        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity profile = controller.get();
        assertFalse(profile.isFinishing());
        // the title reads dark on the white action bar
        View title = findText(profile.getWindow().getDecorView(), profile.getString(com.meizu.notes.R.string.account_center));
        // Luminance runs from 0 for black to 1 for white, so a value below 0.5 counts as dark
        // text.
        assertTrue(Color.luminance(((TextView) title).getCurrentTextColor()) < 0.5f);
        profile.findViewById(com.meizu.notes.R.id.logout).performClick();
        String wipe = profile.getString(com.meizu.notes.R.string.logout_and_clean);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wipe).performClick();

        // Up to 200 rounds of 10 ms: the sleep gives other threads real time and idling delivers
        // their results on the main looper; the loop stops early once the screen finishes.
        for (int i = 0; i < 200 && !profile.isFinishing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(profile.isFinishing());
        try (Cursor cursor = app.getContentResolver().query(NoteContract.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
        assertFalse(noteFile.exists());
        assertNull(AccountUtils.getAccount(app));
        assertFalse(NoteApplication.isEncryptEnabled());
    }

    private static View findText(View view, String text) {
        // Depth first: a view matches only if it is a TextView whose text equals the string
        // exactly; the first match in child order wins, and null comes back when nothing matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof test in the loop condition ends the loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
