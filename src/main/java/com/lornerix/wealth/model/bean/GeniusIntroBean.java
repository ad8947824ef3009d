/*
 * Holds a profile introduction made of six strings and a verification flag. Every setter stores
 * its value as given. getCurrentIdentity, getLabel, getTerritory and getIdentityType pass the
 * field through notNull on read, while the other getters return it unchanged.
 */
package com.lornerix.wealth.model.bean;

public class GeniusIntroBean extends Data {

    /**
     * petName, headPortrait, address and sexuality are returned exactly as set, null included.
     */
    private String petName;
    private String headPortrait;
    private String address;
    private boolean verification;
    private String sexuality;
    private String currentIdentity;

    /**
     * label, territory and identityType are stored raw and only pass through notNull when read.
     */
    private String label;
    private String territory;
    private String identityType;

    public String getPetName() {
        return petName;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * verification defaults to false until set.
     */
    public boolean isVerification() {
        return verification;
    }

    public void setVerification(boolean verification) {
        this.verification = verification;
    }

    public String getSexuality() {
        return sexuality;
    }

    public void setSexuality(String sexuality) {
        this.sexuality = sexuality;
    }

    public String getCurrentIdentity() {
        return notNull(currentIdentity);
    }

    public void setCurrentIdentity(String currentIdentity) {
        this.currentIdentity = currentIdentity;
    }

    public String getLabel() {
        return notNull(label);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTerritory() {
        return notNull(territory);
    }

    public void setTerritory(String territory) {
        this.territory = territory;
    }

    public String getIdentityType() {
        return notNull(identityType);
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }
}
