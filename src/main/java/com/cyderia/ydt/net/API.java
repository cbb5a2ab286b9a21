package com.cyderia.ydt.net;

/**
 * 撮合业务API（base https://match.example/）
 */

public interface API {
}
