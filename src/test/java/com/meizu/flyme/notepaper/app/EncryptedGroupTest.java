package com.meizu.flyme.notepaper.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.meizu.account.business.AccountBusinessStandInService;
import com.meizu.account.business.ValidatePasswordActivity;
import com.meizu.notes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EncryptedGroupTest {

    @Test
    public void encryptedGroupOpensWithTheAccountPasswordOnly() throws InterruptedException {
        NoteApplication app = (NoteApplication) RuntimeEnvironment.getApplication();
        // The correct entry later in the test is this same value; any other entry is expected to
        // be refused.
        System.setProperty("account.password", "secret");
        AccountManager.get(app).addAccountExplicitly(new Account("reader", AccountBusinessStandInService.ACCOUNT_TYPE), null, null);
        // The init step runs synchronously on the test thread, after the account has been added.
        new AppInitRunnable(app).run();
        // the device's account app answers the bind
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.meizu.account.service.MzAccountBusinessService").setPackage("com.meizu.account"),
                new ComponentName(app, AccountBusinessStandInService.class),
                Robolectric.buildService(AccountBusinessStandInService.class).create().get().onBind(null));

        ActivityController<NotePaperActivity> controller = Robolectric.buildActivity(NotePaperActivity.class).setup();
        NotePaperActivity list = controller.get();
        ListView groups = (ListView) list.findViewById(R.id.drawer_list);
        // the drawer's groups are read off the main thread
        for (int i = 0; i < 200 && groups.getAdapter().getCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        int position = 0;
        // Walks the positions until the adapter's item id is -2; the click below passes both that
        // position and that id.
        while (groups.getAdapter().getItemId(position) != -2L) {
            position++;
        }
        groups.performItemClick(null, position, -2L);
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult prompt = shadowOf(list).getNextStartedActivityForResult();
        // The click must start a prompt for a result with request code 2.
        assertEquals(2, prompt.requestCode);

        ValidatePasswordActivity password = Robolectric.buildActivity(ValidatePasswordActivity.class, prompt.intent).setup().get();
        ((EditText) password.findViewById(android.R.id.edit)).setText("guess");
        password.findViewById(android.R.id.button1).performClick();
        assertFalse(password.isFinishing());
        // The wrong entry leaves the prompt open, so the test hands the list a cancelled result
        // itself; the current group must not switch to -2.
        shadowOf(list).receiveResult(prompt.intent, Activity.RESULT_CANCELED, null);
        assertFalse(app.isEncryptUnlocked());
        assertTrue(list.currentGroupId != -2L);

        ((EditText) password.findViewById(android.R.id.edit)).setText("secret");
        password.findViewById(android.R.id.button1).performClick();
        assertTrue(password.isFinishing());
        // The prompt's own result code is passed back, matched to the intent the list started.
        shadowOf(list).receiveResult(prompt.intent, shadowOf(password).getResultCode(), null);
        assertTrue(app.isEncryptUnlocked());
        assertEquals(-2L, list.currentGroupId);

        // the screen goes off: back on the list, the group is locked again and the list shows all
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertFalse(app.isEncryptUnlocked());
        // The unlock state drops as soon as the broadcast arrives; the current group moves to -1
        // only when the list pauses and resumes.
        controller.pause().resume();
        assertEquals(-1L, list.currentGroupId);
    }
}
