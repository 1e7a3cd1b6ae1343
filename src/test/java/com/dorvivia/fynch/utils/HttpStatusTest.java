package com.dorvivia.fynch.utils;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class HttpStatusTest {

    @Test
    public void unknownStatusIsNeverInTheRangeCountedAsSuccess() {
        int code = HttpStatus.Unknown.getCode();
        assertFalse(code >= HttpStatus.OK.getCode() && code <= 399);
    }
}
