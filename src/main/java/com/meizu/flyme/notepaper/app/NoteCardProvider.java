package com.meizu.flyme.notepaper.app;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meizu.assistant.cardsdk.AssistantCardProvider;
import com.meizu.flyme.notepaper.util.CardSettings;
import com.meizu.flyme.notepaper.util.MobEventUtil;

/**
 * Reacts only to the "notepaper_card" card id and ignores any other id or an empty one.
 */
public class NoteCardProvider extends AssistantCardProvider {
    @Override
    protected void a(Context context, String cardId) {
        // Turns the card setting off and logs a "pv_card" event.
        if (!TextUtils.isEmpty(cardId) && cardId.equals("notepaper_card")) {
            CardSettings.setCardEnabled(context, false);
            MobEventUtil.recordEventWithValue("pv_card", "card", (String) null);
        }
    }

    @Override
    protected void b(Context context, String cardId) {
        if (!TextUtils.isEmpty(cardId) && cardId.equals("notepaper_card")) {
            Intent i = new Intent();
            i.setClass(context, TodoVoiceService.class);
            context.stopService(i);
            MobEventUtil.recordEventWithValue("card_remove", "card", (String) null);
        }
    }
}
