/*
 * Carries an application form of 26 string fields and converts it into an AgentApplyInfo. The
 * constructor passes every value through notNull inherited from Data, and most setters do the
 * same, so getters can return fields directly. transAgentApply copies 17 of the fields into a new
 * AgentApplyInfo, and the rest stay only on this object. toString prints all 26 fields by name.
 */
package com.lornerix.wealth.model.bean;

public class GeniusApplyInfo extends Data {

    /**
     * Fields are grouped in the order of the constructor parameters. In this first group only
     * trueName, phoneNumber, mailBox and qq reach AgentApplyInfo.
     */
    private String trueName;
    private String phoneNumber;
    private String contactAddress;
    private String mailBox;
    private String qq;
    private String profession;
    private String workExperience;
    private String eligiblesecurities;
    private String qualificationProof;

    /**
     * Of this group, userId, enterprieName and organization are copied by transAgentApply;
     * organizationCode and companyProfile are not.
     */
    private String userId;
    private String organizationCode;
    private String enterprieName;
    private String companyProfile;
    private String organization;

    /**
     * cardA, cardB and handCard are copied by transAgentApply; identitys is not.
     */
    private String identitys;
    private String cardA;
    private String cardB;
    private String handCard;

    /**
     * Every field in this group is copied by transAgentApply.
     */
    private String businessLicense;
    private String goodType;
    private String territoryIosLabel;
    private String cardNumber;
    private String cardUser;

    /**
     * position and companyAddress are copied by transAgentApply; intelligenceImg is not.
     */
    private String position;
    private String companyAddress;
    private String intelligenceImg;

    /**
     * All 26 parameters are Strings taken by position, so two arguments passed in swapped order
     * compile without warning and land in each other's fields. Check call sites against this
     * parameter list whenever one is added or moved. Each value goes through notNull before it is
     * stored.
     */
    public GeniusApplyInfo(String trueName, String phoneNumber, String contactAddress, String mailBox, String qq, String profession, String workExperience, String eligiblesecurities, String qualificationProof,
                           String userId, String organizationCode, String enterprieName, String companyProfile, String organization, String identitys,
                           String cardA, String cardB, String handCard, String businessLicense,
                           String goodType, String territoryIosLabel, String cardNumber, String cardUser,
                           String position, String companyAddress, String intelligenceImg) {
        this.trueName = notNull(trueName);
        this.phoneNumber = notNull(phoneNumber);
        this.contactAddress = notNull(contactAddress);
        this.mailBox = notNull(mailBox);
        this.qq = notNull(qq);
        this.profession = notNull(profession);
        this.workExperience = notNull(workExperience);
        this.eligiblesecurities = notNull(eligiblesecurities);
        this.qualificationProof = notNull(qualificationProof);

        this.userId = notNull(userId);
        this.organizationCode = notNull(organizationCode);
        this.enterprieName = notNull(enterprieName);
        this.companyProfile = notNull(companyProfile);
        this.organization = notNull(organization);

        this.identitys = notNull(identitys);
        this.cardA = notNull(cardA);
        this.cardB = notNull(cardB);
        this.handCard = notNull(handCard);

        this.businessLicense = notNull(businessLicense);
        this.goodType = notNull(goodType);
        this.territoryIosLabel = notNull(territoryIosLabel);
        this.cardNumber = notNull(cardNumber);
        this.cardUser = notNull(cardUser);

        this.position = notNull(position);
        this.companyAddress = notNull(companyAddress);
        this.intelligenceImg = notNull(intelligenceImg);
    }

    /**
     * Builds a fresh AgentApplyInfo on each call and copies 17 fields through its setters.
     * contactAddress, profession, workExperience, eligiblesecurities, qualificationProof,
     * organizationCode, companyProfile, identitys and intelligenceImg are left out. The target
     * gets the stored field values, which are the same values this object's getters return. Later
     * setter calls on this object replace its own references only, so a copy that was already
     * returned keeps the strings it was given.
     */
    public AgentApplyInfo transAgentApply() {
        AgentApplyInfo agentApplyInfo = new AgentApplyInfo();
        agentApplyInfo.setTrueName(this.trueName);
        agentApplyInfo.setPhoneNumber(this.phoneNumber);
        agentApplyInfo.setMailBox(this.mailBox);
        agentApplyInfo.setQq(this.qq);

        agentApplyInfo.setUserId(this.userId);
        agentApplyInfo.setEnterprieName(this.enterprieName);
        agentApplyInfo.setOrganization(this.organization);

        agentApplyInfo.setCardA(this.cardA);
        agentApplyInfo.setCardB(this.cardB);
        agentApplyInfo.setHandCard(this.handCard);

        agentApplyInfo.setBusinessLicense(this.businessLicense);
        agentApplyInfo.setGoodType(this.goodType);
        agentApplyInfo.setTerritoryIosLabel(this.territoryIosLabel);
        agentApplyInfo.setCardNumber(this.cardNumber);
        agentApplyInfo.setCardUser(this.cardUser);

        agentApplyInfo.setPosition(this.position);
        agentApplyInfo.setCompanyAddress(this.companyAddress);

        return agentApplyInfo;
    }

    /**
     * Getters return the stored field directly, because the normalizing step runs on write, in the
     * constructor and the setters.
     */
    public String getTrueName() {
        return trueName;
    }

    /**
     * Like the constructor, the setter routes the value through notNull, so a value set later is
     * held the same way as one passed at construction.
     */
    public void setTrueName(String trueName) {
        this.trueName = notNull(trueName);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * phoneNumber is copied by transAgentApply, so a change made here before that call reaches the
     * copy.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = notNull(phoneNumber);
    }

    public String getContactAddress() {
        return contactAddress;
    }

    /**
     * contactAddress is not copied by transAgentApply, so it is readable only from this object.
     */
    public void setContactAddress(String contactAddress) {
        this.contactAddress = notNull(contactAddress);
    }

    public String getMailBox() {
        return mailBox;
    }

    public void setMailBox(String mailBox) {
        this.mailBox = notNull(mailBox);
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = notNull(qq);
    }

    public String getProfession() {
        return profession;
    }

    /**
     * profession, workExperience, eligiblesecurities and qualificationProof are kept only here,
     * and transAgentApply does not carry them.
     */
    public void setProfession(String profession) {
        this.profession = notNull(profession);
    }

    public String getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(String workExperience) {
        this.workExperience = notNull(workExperience);
    }

    public String getEligiblesecurities() {
        return eligiblesecurities;
    }

    public void setEligiblesecurities(String eligiblesecurities) {
        this.eligiblesecurities = notNull(eligiblesecurities);
    }

    public String getQualificationProof() {
        return qualificationProof;
    }

    public void setQualificationProof(String qualificationProof) {
        this.qualificationProof = notNull(qualificationProof);
    }

    public String getUserId() {
        return userId;
    }

    /**
     * userId is copied by transAgentApply, so set it before calling that method if the copy needs
     * the new value.
     */
    public void setUserId(String userId) {
        this.userId = notNull(userId);
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    /**
     * organizationCode is not copied by transAgentApply.
     */
    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = notNull(organizationCode);
    }

    public String getEnterprieName() {
        return enterprieName;
    }

    public void setEnterprieName(String enterprieName) {
        this.enterprieName = notNull(enterprieName);
    }

    public String getCompanyProfile() {
        return companyProfile;
    }

    public void setCompanyProfile(String companyProfile) {
        this.companyProfile = notNull(companyProfile);
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = notNull(organization);
    }

    public String getIdentitys() {
        return identitys;
    }

    /**
     * identitys is not copied by transAgentApply, unlike the three card fields that follow it.
     */
    public void setIdentitys(String identitys) {
        this.identitys = notNull(identitys);
    }

    public String getCardA() {
        return cardA;
    }

    public void setCardA(String cardA) {
        this.cardA = notNull(cardA);
    }

    public String getCardB() {
        return cardB;
    }

    public void setCardB(String cardB) {
        this.cardB = notNull(cardB);
    }

    public String getHandCard() {
        return handCard;
    }

    public void setHandCard(String handCard) {
        this.handCard = notNull(handCard);
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = notNull(businessLicense);
    }

    public String getGoodType() {
        return goodType;
    }

    public void setGoodType(String goodType) {
        this.goodType = notNull(goodType);
    }

    public String getTerritoryIosLabel() {
        return territoryIosLabel;
    }

    /**
     * territoryIosLabel, cardNumber and cardUser are all copied by transAgentApply.
     */
    public void setTerritoryIosLabel(String territoryIosLabel) {
        this.territoryIosLabel = notNull(territoryIosLabel);
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = notNull(cardNumber);
    }

    public String getCardUser() {
        return cardUser;
    }

    public void setCardUser(String cardUser) {
        this.cardUser = notNull(cardUser);
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = notNull(position);
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    /**
     * companyAddress is copied by transAgentApply under the same name.
     */
    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = notNull(companyAddress);
    }

    public String getIntelligenceImg() {
        return intelligenceImg;
    }

    public void setIntelligenceImg(String intelligenceImg) {
        this.intelligenceImg = intelligenceImg;
    }

    /**
     * Quotes every field with its name, in declaration order, using the values as stored.
     */
    @Override
    public String toString() {
        return "GeniusApplyInfo{" +
                "trueName='" + trueName + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", contactAddress='" + contactAddress + '\'' +
                ", mailBox='" + mailBox + '\'' +
                ", qq='" + qq + '\'' +
                ", profession='" + profession + '\'' +
                ", workExperience='" + workExperience + '\'' +
                ", eligiblesecurities='" + eligiblesecurities + '\'' +
                ", qualificationProof='" + qualificationProof + '\'' +
                ", userId='" + userId + '\'' +
                ", organizationCode='" + organizationCode + '\'' +
                ", enterprieName='" + enterprieName + '\'' +
                ", companyProfile='" + companyProfile + '\'' +
                ", organization='" + organization + '\'' +
                ", identitys='" + identitys + '\'' +
                ", cardA='" + cardA + '\'' +
                ", cardB='" + cardB + '\'' +
                ", handCard='" + handCard + '\'' +
                ", businessLicense='" + businessLicense + '\'' +
                ", goodType='" + goodType + '\'' +
                ", territoryIosLabel='" + territoryIosLabel + '\'' +
                ", cardNumber='" + cardNumber + '\'' +
                ", cardUser='" + cardUser + '\'' +
                ", position='" + position + '\'' +
                ", companyAddress='" + companyAddress + '\'' +
                ", intelligenceImg='" + intelligenceImg + '\'' +
                '}';
    }
}
