/*
 * Enumerates the SDK's named palette colors, each bound to a color resource.
 */
package com.quavinia.android.internal.sncfid.helper;

import com.quavinia.android.internal.sncfid.R;

/**
 * This enum maps SNCF colors.
 *
 */
public enum SNCFColor {
    VIOLET(R.color.sncfid_violet),
    PRUNE(R.color.sncfid_prune),
    FRAMBOISE(R.color.sncfid_framboise),
    ORANGE(R.color.sncfid_orange),
    JAUNE_SAFRAN(R.color.sncfid_jaune_safran),
    VERT_ANIS(R.color.sncfid_vert_anis),
    VERT_POMME(R.color.sncfid_vert_pomme),
    BLEU_CANARD(R.color.sncfid_bleu_canard),
    BLEU_PRIMAIRE(R.color.sncfid_bleu_primaire),
    ROUGE_ASSISTANCE(R.color.sncfid_rouge_assistance),
    SNCF_CARBONE(R.color.sncfid_carbone);

    private final int colorRes;

    SNCFColor(int colorRes) {
        this.colorRes = colorRes;
    }

    /**
     * Returns the resource id from R.color, not an ARGB value; resolve it through Resources or
     * ContextCompat before applying it to a view.
     */
    public int getColor() {
        return colorRes;
    }
}
