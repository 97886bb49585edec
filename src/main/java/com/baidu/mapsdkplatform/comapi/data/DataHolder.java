/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.baidu.mapsdkplatform.comapi.data;

class DataHolder {
}
