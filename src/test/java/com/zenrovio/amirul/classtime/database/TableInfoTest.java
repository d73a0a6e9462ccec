/*
 * Checks the three time conversions: stored digits to 12-hour text, dropping the AM/PM suffix, and
 * removing the colon.
 */
package com.zenrovio.amirul.classtime.database;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TableInfoTest {

    @Test
    public void convertsBetweenStoredDigitsAndTimeText() {
        assertEquals("02:30 PM", TableInfo.intToString(1430));
        assertEquals("09:30", TableInfo.stringTo("09:30 AM"));
        assertEquals("0930", TableInfo.stringToRemoveColon("09:30"));
    }
}
