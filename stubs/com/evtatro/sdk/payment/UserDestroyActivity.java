// Stand-in for the maker's sign-in SDK account-deletion screen (not available): a plain screen with
// its title; no account exists to delete.
package com.evtatro.sdk.payment;

public class UserDestroyActivity extends TitleScreen {

    @Override
    String defaultTitle() {
        return "注销账号";
    }
}
