/*
 * Integer error codes: 0 for success, 1000 unknown, then 1001 to 1003.
 */
package com.zentaria.ipebg.ndasign.http.exception;

public interface ErrorCodes {
    int SUCCESS = 0;
    int UNKNOWN = 1000;
    int ERROR_1001 = 1001;
    int ERROR_1002 = 1002;
    int ERROR_1003 = 1003;
}
