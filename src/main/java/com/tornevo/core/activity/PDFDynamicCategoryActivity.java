package com.tornevo.core.activity;

/**
 * The PDF notes of a category picked from the notes categories (extra "id", title extra "title"): the same
 * list, payment sheet and checkout as PDFNotesDynamicActivity.
 */
public class PDFDynamicCategoryActivity extends PDFNotesDynamicActivity {
}
