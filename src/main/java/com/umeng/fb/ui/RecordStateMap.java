package com.umeng.fb.ui;

/**
 * The look of the audio dialog for each RecordState: states[n - 1] is the case of showRecordState
 * that state n takes.
 */
final class RecordStateMap {
    static final int[] states = {1, 2, 3, 4, 5, 6};
}
