/*
 * Builds the request body for posting a configuration. Jackson serializes the annotated getters
 * into a "configuration" object holding "persona" and "place". There are no setters, so both
 * values are fixed at construction.
 */
package com.galririo.trailervotesdk.utils.net.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PostConfigurationWrapper
{
    private PostConfigurationWrapper.Configuration configuration;

    public PostConfigurationWrapper(String persona, String place)
    {
        this.configuration = new PostConfigurationWrapper.Configuration(persona, place);
    }

    @JsonProperty("configuration")
    public PostConfigurationWrapper.Configuration getConfiguration()
    {
        return this.configuration;
    }

    public static class Configuration
    {
        private String persona;

        private String place;

        /**
         * Package-private, so instances come from the outer constructor rather than from outside
         * the package.
         */
        Configuration(String persona, String place)
        {
            this.persona = persona;
            this.place = place;
        }

        @JsonProperty("persona")
        public String getPersona()
        {
            return this.persona;
        }

        @JsonProperty("place")
        public String getPlace()
        {
            return this.place;
        }
    }
}
