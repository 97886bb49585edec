/*
 * Another empty package-private class that declares no members at all.
 */
package com.baidu.mapsdkplatform.comapi.storage;

class StorageMarkerTwo {
}
