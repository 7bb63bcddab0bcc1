/*
 * Two int codes, 1 and 0, telling a preview-bitmap restore apart from a saved-bitmap restore.
 */
package com.Dravolix.ultimatephotoeditor;

public class EditorSaveConstants {
    public static final int RESTORE_PREVIEW_BITMAP = 1;
    public static final int RESTORE_SAVED_BITMAP = 0;
}
