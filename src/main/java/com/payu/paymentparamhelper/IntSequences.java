package com.payu.paymentparamhelper;

public abstract class IntSequences {
    /**
     * Shared mutable array; any caller writing into it changes what copyFirst returns.
     */
    public static final int[] DEFAULT_SEQUENCE = new int[]{1, 2, 3, 4, 5, 6};

    /**
     * Returns a copy of the first values of the default sequence.
     *
     * @param amount the number of values to copy
     * @return the copied values
     */
    public static int[] copyFirst(int amount) {
        int[] array = new int[amount];
        System.arraycopy(DEFAULT_SEQUENCE, 0, array, 0, amount);
        return array;
    }
}
