/*
 * Contract shared by screens: showing one message to the user.
 */
package com.ll.zyy.subassembly_lib.view.page;

public interface BaseView {

    void showMessage(String message);
}
