package com.tornevo.core.activity;

/**
 * A sectional test (the title's show_section_selector is "1" and the mode is a new attempt): the
 * same test screen, with a timer of its own for each section; a section that is over can't be
 * opened again.
 */
public class TestSectionActivity extends TestActivity {

    @Override
    protected boolean isSectionWise() {
        return true;
    }
}
