package com.norsatra.rebate.permission;

/**
 * Three outcomes of a permission check, visible only inside this package.
 */
enum Permissions {
    // 已授权
    GRANTED,

    // 已拒绝
    DENIED,

    // 没有权限
    NOT_FOUND
}
