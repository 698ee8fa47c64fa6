/*
 * Compares SocialLinksModel items for list diffing. a checks full equality through
 * Intrinsics.areEqual, and b compares only the position field.
 */
package app.adapter;

import com.tornevo.core.model.SocialLinksModel;

import kotlin.jvm.internal.Intrinsics;

public final class SocialLinksDiffCallback extends androidx.recyclerview.widget.q.e_2 {

    @Override
    public final boolean a(Object oldItem, Object newItem) {
        // Intrinsics.areEqual handles nulls and otherwise calls equals.
        return Intrinsics.areEqual((SocialLinksModel) oldItem, (SocialLinksModel) newItem);
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        return ((SocialLinksModel) oldItem).getPosition() == ((SocialLinksModel) newItem).getPosition();
    }
}
