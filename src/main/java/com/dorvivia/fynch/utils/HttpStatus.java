/*
 * Pairs each named status with the numeric code passed to its constructor. getCode returns that
 * code so callers can compare it with raw response codes.
 */
package com.dorvivia.fynch.utils;

/**
 * HTTP codes the repositories and screens compare against. Unknown stands for a failure with no
 * HTTP reply and lies outside 200..399, which callers count as success.
 */
public enum HttpStatus {
    OK(200), Created(201), Accepted(202), NoContent(204), SeeOther(303), NotModified(304),
    Unauthorized(401), NotFound(404), Unknown(-1);

    private final int code;

    HttpStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
