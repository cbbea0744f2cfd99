/*
 * Holds the profile of an account as read from the data: e-mail, first and last name, phone number
 * and picture, all as text with getters only.
 */
package mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Profile of a Cinepolis ID account.
 */
public class ProfileResponse extends BaseBean {

    private String email;

    /**
     * SerializedName maps the snake case JSON keys onto camel case fields; email needs none
     * because both spellings match.
     */
    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("profile_picture")
    private String profilePicture;

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProfilePicture() {
        return profilePicture;
    }
}
