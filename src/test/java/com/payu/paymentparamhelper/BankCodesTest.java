/*
 * Checks the one-based sequence lookups of bank codes. Sequences 1 to 3 give the listed card
 * codes, and 1 to 6 give the debit codes through both debit lookups. Sequences outside those
 * ranges end in NullPointerException rather than a null return.
 */
package com.payu.paymentparamhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class BankCodesTest {

    @Test
    public void sequencesMapToBankCodes() {
        assertEquals("ZEST", CardBankCodes.getCardBankCode(1));
        assertEquals("HDFCCL", CardBankCodes.getCardBankCode(2));
        assertEquals("ICICIC", CardBankCodes.getCardBankCode(3));
        String[] debit = {"BOBD", "CITID", "HDFCD", "KOTAKD", "SBID", "FEDED"};
        // Sequences start at 1, so debit[i - 1] pairs sequence 1 with index 0.
        for (int i = 1; i <= debit.length; i++) {
            assertEquals(debit[i - 1], DebitBankCodes.getDebitBankCode(i));
            assertEquals(debit[i - 1], DebitBankCodes.toDebitBankCode(i));
        }
    }

    @Test
    public void unknownSequencesThrow() {
        assertThrows(NullPointerException.class, () -> CardBankCodes.getCardBankCode(4));
        assertThrows(NullPointerException.class, () -> DebitBankCodes.getDebitBankCode(0));
        assertThrows(NullPointerException.class, () -> DebitBankCodes.toDebitBankCode(7));
    }
}
