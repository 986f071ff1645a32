/*
 * An empty subclass of ApiResponse that gives this response its own type.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

public class AliPayModel extends ApiResponse {
}
