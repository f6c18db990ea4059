package com.meizu.flyme.notepaper.accountsync.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.widget.ListView;

import com.meizu.flyme.notepaper.accountsync.sync.account.AccountUtils;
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

import flyme.support.v7.app.ShowAtBottomAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void logoutWithWipeRemovesLocalNotesAndAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty("account.password", "secret");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.nameEdit.setText("reader");
        login.passwordEdit.setText("secret");
        login.submit();
        assertTrue(login.isFinishing());

        ContentValues values = new ContentValues();
        values.put("uuid", "u1");
        values.put("note", "[{\"state\":0,\"text\":\"kept until logout\"}]");
        app.getContentResolver().insert(NoteContract.CONTENT_URI, values);
        File noteFile = new File(app.getExternalFilesDir(null), "u1/img_1.jpg");
        noteFile.getParentFile().mkdirs();
        assertTrue(noteFile.createNewFile());

        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity profile = controller.get();
        assertFalse(profile.isFinishing());
        profile.findViewById(com.meizu.notes.R.id.logout).performClick();
        ListView items = ((ShowAtBottomAlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getChildAt(0), 0, 0);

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
    }
}
