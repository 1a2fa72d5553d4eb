package com.ixvoro.android.nearby.ui.message;

/**
 * What the message centre's pages ask of the screen that hosts them.
 */
public interface MessageNoticeListener {
    /**
     * Called after a batch mark-read: the screen leaves edit mode and its menu returns to the
     * plain state.
     */
    void notifyMenuHome();

    /**
     * A page's unread messages changed.
     *
     * @param page  0 for the system notices, 1 for the user's own notifications
     * @param count how many were read on the page, or -1 when the number is not known and the
     *              counts are to be asked again
     */
    void unReadCountChanged(int page, int count);

    /**
     * A page that can check rows for batch actions.
     */
    interface EditModeListener {
        void setEditMode(boolean editMode);
    }
}
