/*
 * Holder for the favourites-groups reply, nested three wrapper levels deep to mirror the JSON: the
 * response object, then results, then the group list. Each level can be null on its own, so a
 * reader needs a null check at every step. For example,
 * getTbk_uatm_favorites_get_response().getResults().getTbk_favorites() throws NullPointerException
 * on an error reply.
 */
package com.norsatra.rebate.network.tbk;

import java.util.List;

/**
 * TOP "taobao.tbk.uatm.favorites.get" reply:
 * {"tbk_uatm_favorites_get_response":{"results":{"tbk_favorites":[{favorites_id, favorites_title, type}]}, "total_results":n}}.
 * A TOP error reply has no such object, so getTbk_uatm_favorites_get_response() is then null.
 */
public class FavoritesBean {

    private TbkUatmFavoritesGetResponseEntity tbk_uatm_favorites_get_response;

    public TbkUatmFavoritesGetResponseEntity getTbk_uatm_favorites_get_response() {
        return tbk_uatm_favorites_get_response;
    }

    public void setTbk_uatm_favorites_get_response(TbkUatmFavoritesGetResponseEntity tbk_uatm_favorites_get_response) {
        this.tbk_uatm_favorites_get_response = tbk_uatm_favorites_get_response;
    }

    public static class TbkUatmFavoritesGetResponseEntity {

        private ResultsEntity results;
        /**
         * Read from the reply rather than counted from tbk_favorites, so the two need not match.
         * It stays 0 if the key is missing.
         */
        private int total_results;

        public ResultsEntity getResults() {
            return results;
        }

        public void setResults(ResultsEntity results) {
            this.results = results;
        }

        public int getTotal_results() {
            return total_results;
        }

        public void setTotal_results(int total_results) {
            this.total_results = total_results;
        }

        public static class ResultsEntity {

            /**
             * Null when results has no tbk_favorites key; an empty JSON array gives an empty list
             * instead.
             */
            private List<TbkFavoritesEntity> tbk_favorites;

            public List<TbkFavoritesEntity> getTbk_favorites() {
                return tbk_favorites;
            }

            public void setTbk_favorites(List<TbkFavoritesEntity> tbk_favorites) {
                this.tbk_favorites = tbk_favorites;
            }

            /**
             * One favourites group; a title containing "hot" marks a hot group.
             */
            public static class TbkFavoritesEntity {

                /**
                 * An int, so the id must fit in 32 bits for Gson. A larger id makes the parse fail
                 * with a number format error.
                 */
                private int favorites_id;
                private String favorites_title;
                /**
                 * Passed through as sent, and stays 0 if absent. Nothing in this class reads it.
                 */
                private int type;

                public int getFavorites_id() {
                    return favorites_id;
                }

                public void setFavorites_id(int favorites_id) {
                    this.favorites_id = favorites_id;
                }

                public String getFavorites_title() {
                    return favorites_title;
                }

                public void setFavorites_title(String favorites_title) {
                    this.favorites_title = favorites_title;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }
}
