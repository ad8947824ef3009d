/*
 * Carries one isDialog flag; its default of false is always replaced by the constructor argument.
 */
package com.lornerix.wealth.model.event;

public class GiftDialogEvent {
    private boolean isDialog=false;
    public boolean getIsDialog(){
        return isDialog;
    }
    public GiftDialogEvent(boolean isDialog){
        this.isDialog=isDialog;
    }
}
