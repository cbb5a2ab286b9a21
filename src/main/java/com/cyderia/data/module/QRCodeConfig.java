package com.cyderia.data.module;

import java.io.Serializable;

/**
 * A reply model of CommonService; no screen of this build reads its fields.
 */
public class QRCodeConfig implements Serializable {
}
