// Stand-in for the photopicker library, which no registry serves: how many photos may be picked.
package com.foamtrace.photopicker;

public enum SelectModel {
    SINGLE
}
