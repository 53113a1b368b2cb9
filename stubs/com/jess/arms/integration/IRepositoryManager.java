package com.jess.arms.integration;

/**
 * Stand-in for the MVP framework's IRepositoryManager: hands out the Retrofit services.
 */
public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
