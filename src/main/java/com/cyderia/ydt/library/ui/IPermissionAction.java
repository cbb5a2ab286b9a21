/*
 * Implemented by an activity; BaseTabActivity calls startCheck when an OrderFragment tab is shown.
 */
package com.cyderia.ydt.library.ui;

public interface IPermissionAction {
    void startCheck();
}
