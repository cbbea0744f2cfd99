/*
 * Models an "interactive_player" JSON response for Jackson: a title plus four named links, each
 * with an href. The only value read as a plain string is the advert URL. getAdvertUrl on the
 * wrapper fetches it by delegating to the player, then to its Links, then to the advert Link, and
 * each hop returns null when the next object is missing. The other links are reachable only as
 * Link objects, through getDirect, getProduct and getSelf.
 */
package com.galririo.trailervotesdk.utils.net.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class InteractivePlayerWrapper
{
    /**
     * Stays null when the JSON lacks an "interactive_player" key. getAdvertUrl checks for this
     * before delegating.
     */
    private InteractivePlayerWrapper.InteractivePlayer interactivePlayer;

    @JsonProperty("interactive_player")
    public void setInteractivePlayer(InteractivePlayerWrapper.InteractivePlayer interactivePlayer)
    {
        this.interactivePlayer = interactivePlayer;
    }

    public InteractivePlayerWrapper.InteractivePlayer getInteractivePlayer()
    {
        return this.interactivePlayer;
    }

    /**
     * For example, a response whose player has "_links" but no "advert" entry passes through two
     * delegations and gets null from Links.getAdvertUrl.
     */
    public String getAdvertUrl()
    {
        return this.interactivePlayer == null ? null : this.interactivePlayer.getAdvertUrl();
    }

    public static class InteractivePlayer
    {
        private InteractivePlayerWrapper.InteractivePlayer.Links links;

        /**
         * Read only through getTitle; nothing in this class combines it with the links.
         */
        private String title;

        @JsonProperty("_links")
        public void setLinks(InteractivePlayerWrapper.InteractivePlayer.Links links)
        {
            this.links = links;
        }

        @JsonProperty("title")
        public void setTitle(String title)
        {
            this.title = title;
        }

        public InteractivePlayerWrapper.InteractivePlayer.Links getLinks()
        {
            return this.links;
        }

        public String getTitle()
        {
            return this.title;
        }

        public String getAdvertUrl()
        {
            return this.links == null ? null : this.links.getAdvertUrl();
        }

        /**
         * Each of the four link fields is set only when its key appears under the player's
         * "_links", and none has a default.
         */
        public static class Links
        {
            private InteractivePlayerWrapper.InteractivePlayer.Links.Link advert;

            private InteractivePlayerWrapper.InteractivePlayer.Links.Link direct;

            private InteractivePlayerWrapper.InteractivePlayer.Links.Link product;

            private InteractivePlayerWrapper.InteractivePlayer.Links.Link self;

            @JsonProperty("advert")
            public void setAdvert(InteractivePlayerWrapper.InteractivePlayer.Links.Link advert)
            {
                this.advert = advert;
            }

            @JsonProperty("direct")
            public void setDirect(InteractivePlayerWrapper.InteractivePlayer.Links.Link direct)
            {
                this.direct = direct;
            }

            @JsonProperty("product")
            public void setProduct(InteractivePlayerWrapper.InteractivePlayer.Links.Link product)
            {
                this.product = product;
            }

            @JsonProperty("self")
            public void setSelf(InteractivePlayerWrapper.InteractivePlayer.Links.Link self)
            {
                this.self = self;
            }

            public InteractivePlayerWrapper.InteractivePlayer.Links.Link getAdvert()
            {
                return this.advert;
            }

            public String getAdvertUrl()
            {
                return this.advert == null ? null : this.advert.getHref();
            }

            public InteractivePlayerWrapper.InteractivePlayer.Links.Link getDirect()
            {
                return this.direct;
            }

            public InteractivePlayerWrapper.InteractivePlayer.Links.Link getProduct()
            {
                return this.product;
            }

            public InteractivePlayerWrapper.InteractivePlayer.Links.Link getSelf()
            {
                return this.self;
            }

            /**
             * A Link type private to this model, separate from the same-shaped Link classes
             * elsewhere in the package. Only href is mapped.
             */
            public static class Link
            {
                private String href;

                @JsonProperty("href")
                public void setHref(String href)
                {
                    this.href = href;
                }

                public String getHref()
                {
                    return this.href;
                }
            }
        }
    }
}
