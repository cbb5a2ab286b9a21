package com.cyderia.ydt.net;

/**
 * 司机相关API
 */

public interface DriverAPI {
}
