/*
 * Shows voice types as cells with their label. The cell that is the same object as selectedType
 * gets the tab_on background and white text, and the others get voice_off and text_dark.
 */
package adapter;

import adad.qhuiwi.qdaj.R;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import sound.VoiceType;

/**
 * The voices, each a cell with its label; selectedType is drawn selected.
 */
public class VoiceTypeAdapter extends BaseQuickAdapter<VoiceType, BaseViewHolder> {

    /**
     * Setting this field redraws nothing, so a notify call must follow any change; null leaves
     * every cell unselected.
     */
    public VoiceType selectedType;

    public VoiceTypeAdapter() {
        super(R.layout.item_ae_voice_type);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VoiceType item) {
        boolean selected = item == selectedType;
        holder.setText(R.id.tvVoiceType, item.label);
        holder.setBackgroundResource(R.id.tvVoiceType, selected ? R.color.tab_on : R.color.voice_off);
        holder.setTextColorRes(R.id.tvVoiceType, selected ? android.R.color.white : R.color.text_dark);
    }
}
