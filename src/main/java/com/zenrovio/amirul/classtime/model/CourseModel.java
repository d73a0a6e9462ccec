package com.zenrovio.amirul.classtime.model;

/**
 * One course card for CourseAdapter: an image (a drawable id), a name, a designation, a phone
 * number and an email address.
 */
public class CourseModel {
    /**
     * A drawable resource id, which the card's image is made from.
     */
    private int tImage;
    private String tName;
    private String tDesig;
    private String tPhone;
    private String tEmail;

    /**
     * Arguments in order: image, name, designation, phone, email; none is checked.
     */
    public CourseModel(int tImage, String tName, String tDesig, String tPhone, String tEmail) {
        this.tImage = tImage;
        this.tName = tName;
        this.tDesig = tDesig;
        this.tPhone = tPhone;
        this.tEmail = tEmail;
    }

    public int gettImage() {
        return tImage;
    }

    public String gettName() {
        return tName;
    }

    public String gettDesig() {
        return tDesig;
    }

    public String gettPhone() {
        return tPhone;
    }

    public String gettEmail() {
        return tEmail;
    }
}
