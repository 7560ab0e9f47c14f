package com.norsalix.getfreepool.coinandspindaily;

public final class RewardItem {

    // Title text
    String title ;

    // Date text
    String date ;

    // URL of image.
    String imageUrl;

    // ID of entry
    String id;

    /**
     * Constructor.
     */
    public RewardItem(String imageUrl, String id , String title , String date ) {
        this.imageUrl = imageUrl ;
        // Argument order differs from field order: the second argument becomes id and the fourth
        // becomes date.
        this.id = id ;
        this.title = title ;
        this.date = date;
    }
}
