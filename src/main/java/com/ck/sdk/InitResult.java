/*
 * Empty marker passed to CKSDKListener.onInitResult; it carries no data.
 */
package com.ck.sdk;

public class InitResult {
}
