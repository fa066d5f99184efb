/*
 * Supplies a text-only tab for the FlycoTabLayout CustomTabEntity interface, using the title given
 * to the constructor.
 */
package com.pritedor.jwj.data.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    /**
     * Both icon methods return 0 instead of a real drawable resource id, so these tabs show only
     * text.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
