/*
 * Tests the note editor's two share actions under Robolectric. Text share must start a system
 * chooser whose SEND intent carries the note title. Picture share goes through the app's
 * ResolverActivity, started for result. The grid position picked there decides between starting
 * another app with a content Uri to the picture (position 1) and saving the picture to the gallery
 * (position 0). shareAsPicture plays both sides of that exchange: it captures the editor's
 * request, builds the chooser from it, clicks a grid item and feeds the chooser's result back to
 * the editor.
 */
package com.meizu.flyme.notepaper.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import com.meizu.notes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Sharing a note from the editor's popup: as text through the system chooser, or as a picture. */
@RunWith(RobolectricTestRunner.class)
public class NoteShareTest {

    /**
     * Type -1 opens the editor on a new note; the title set here is the text both share paths must
     * carry.
     */
    private NoteEditActivity openNote() {
        NoteEditActivity editor = Robolectric.buildActivity(NoteEditActivity.class,
                new Intent().putExtra("type", -1)).setup().get();
        editor.titleEdit.setText("Shopping list");
        return editor;
    }

    @Test
    public void textShareOffersTheNoteToTheSystemChooser() {
        NoteEditActivity editor = openNote();
        new PopupMenuItemListener(editor).onMenuItemClick(new RoboMenuItem(R.id.popup_share_text));
        // Idling runs posted work, so the chooser has been started before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent in EXTRA_INTENT; trim ignores any whitespace around
        // the title in the shared text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Shopping list", send.getStringExtra(Intent.EXTRA_TEXT).trim());
    }

    /** Opens a new note with a title, shares it as picture and picks the chooser's item. */
    private NoteEditActivity shareAsPicture(int position) {
        NoteEditActivity editor = openNote();
        new PopupMenuItemListener(editor).onMenuItemClick(new RoboMenuItem(R.id.popup_share_image));
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // Request code 10 marks the picture-share chooser request that the editor receives the
        // result for.
        assertEquals(10, request.requestCode);
        // Clearing the recorded starts means later getNextStartedActivity calls see only what the
        // editor starts after the result.
        shadowOf(editor).clearNextStartedActivities();

        ResolverActivity chooser = Robolectric.buildActivity(ResolverActivity.class, request.intent).setup().get();
        GridView grid = chooser.findViewById(R.id.share_list);
        // The grid click has no view; the position doubles as the item id.
        grid.performItemClick(null, position, position);
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // The chooser's result intent is delivered to the editor as the reply to its original
        // request.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        return editor;
    }

    @Test
    public void pictureShareStartsTheChosenAppWithTheImage() throws Exception {
        NoteEditActivity editor = shareAsPicture(1);
        Intent started = null;
        // The picture is ready only some time later, so the loop sleeps and idles for up to 100 x
        // 50 ms until the editor starts an activity.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(editor).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", started.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals("Shopping list", started.getStringExtra(Intent.EXTRA_TEXT).trim());
        Uri stream = started.getParcelableExtra(Intent.EXTRA_STREAM);
        // another app gets the picture through the file provider, not as a file Uri
        assertEquals(ContentResolver.SCHEME_CONTENT, stream.getScheme());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Decoding only the bounds shows that the stream is a readable image without loading its
        // pixels.
        BitmapFactory.decodeStream(editor.getContentResolver().openInputStream(stream), null, bounds);
        assertTrue(bounds.outWidth > 0 && bounds.outHeight > 0);
    }

    @Test
    public void choosingTheGalleryWritesThePicture() throws Exception {
        // The gallery copy is expected in a "note" subfolder of the public Pictures directory, as
        // its single file.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "note");
        NoteEditActivity editor = shareAsPicture(0);
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(editor.getString(R.string.save_to_gallery_success), ShadowToast.getTextOfLatestToast());
        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].length() > 0);
        // The gallery choice must not start any activity.
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
    }
}
