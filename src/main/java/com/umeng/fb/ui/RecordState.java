package com.umeng.fb.ui;

/**
 * States of the audio dialog, numbered from 1; RecordStateMap maps each to the look that
 * showRecordState gives the dialog.
 */
final class RecordState {
    static final int RECORDING = 1;
    static final int CANCELLING = 2;
    static final int COUNT_DOWN = 3;
    static final int TOO_SHORT = 4;
    static final int NO_PERMISSION = 5;
    static final int FAIL = 6;
}
