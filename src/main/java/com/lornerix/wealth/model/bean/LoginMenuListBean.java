/*
 * Describes one menu entry: its id, name, spell code, controller, action and route names, and an
 * integer rank, all read and written through plain getter/setter pairs.
 */
package com.lornerix.wealth.model.bean;

public class LoginMenuListBean {

  /**
   * The fields keep capitalized names such as MenuID and Rank, while the accessors use the usual
   * get/set form, so the property names seen through the accessors differ in case from the field
   * names.
   */
  private String MenuID;
  private String MenuName;
  private String MenuSpellCode;
  private String ControllerName;
  private String Action;
  private String RouteName;
  private int Rank;

  public String getMenuID() {
    return MenuID;
  }

  public void setMenuID(String MenuID) {
    this.MenuID = MenuID;
  }

  public String getMenuName() {
    return MenuName;
  }

  public void setMenuName(String MenuName) {
    this.MenuName = MenuName;
  }

  public String getMenuSpellCode() {
    return MenuSpellCode;
  }

  public void setMenuSpellCode(String MenuSpellCode) {
    this.MenuSpellCode = MenuSpellCode;
  }

  public String getControllerName() {
    return ControllerName;
  }

  public void setControllerName(String ControllerName) {
    this.ControllerName = ControllerName;
  }

  public String getAction() {
    return Action;
  }

  public void setAction(String Action) {
    this.Action = Action;
  }

  public String getRouteName() {
    return RouteName;
  }

  public void setRouteName(String RouteName) {
    this.RouteName = RouteName;
  }

  public int getRank() {
    return Rank;
  }

  public void setRank(int Rank) {
    this.Rank = Rank;
  }
}
