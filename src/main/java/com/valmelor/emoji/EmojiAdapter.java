/*
 * Binds emoji beans to cells inflated from item_emoji for a quick-adapter grid, drawing the delete
 * key as a background icon and every other emoji as text.
 */
package com.valmelor.emoji;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelor.sefgk.R;

import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter<EmojiBean, BaseViewHolder> {
    public EmojiAdapter(List<EmojiBean> list, int lines, int columns) {
        // The list is handed to the base adapter as its data, and each cell uses the item_emoji
        // layout.
        super(R.layout.item_emoji, list);
    }

    @Override
    public void convert(BaseViewHolder holder, EmojiBean item) {
        // Id 0 marks the delete key
        if (item.getId() == 0){
            holder.getView(R.id.et_emoji).setBackgroundResource(R.mipmap.rc_icon_emoji_delete);
        }else {
            holder.setText(R.id.et_emoji,
                    item.getUnicodeInt());
        }
    }
}
