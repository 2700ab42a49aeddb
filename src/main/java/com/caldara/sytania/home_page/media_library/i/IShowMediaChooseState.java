/*
 * Callbacks that report a successful submit or delete at a list position.
 */
package com.caldara.sytania.home_page.media_library.i;

public interface IShowMediaChooseState {
    void onSubmitChooseSuccess(int position);

    void onDeleteChooseSuccess(int position);
}
