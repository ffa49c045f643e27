package com.garritec.bean;

/**
 * An email that the user writes from the test screen; LaunchTestRepository.sendEmail sends its
 * subject and body with the user's name.
 */
public class Email {

    private String subject;
    private String emailBody;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getEmailBody() {
        return emailBody;
    }

    public void setEmailBody(String emailBody) {
        this.emailBody = emailBody;
    }
}
