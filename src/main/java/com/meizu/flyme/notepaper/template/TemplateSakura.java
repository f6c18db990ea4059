/*
 * Behaves as the poem template, except that onLoad takes the separator drawable from a different
 * resource, bounded to its intrinsic size.
 */
package com.meizu.flyme.notepaper.template;

import android.content.Context;

import com.meizu.notes.R;

public class TemplateSakura extends TemplatePoem {

    @Override
    protected void onLoad(Context context) {
        separatorDrawable = context.getResources().getDrawable(R.drawable.sakura_seprator);
        separatorDrawable.setBounds(0, 0, separatorDrawable.getIntrinsicWidth(), separatorDrawable.getIntrinsicHeight());
    }

}
