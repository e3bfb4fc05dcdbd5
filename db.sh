#!/usr/bin/env bash
# Starts MariaDB, gives root the empty password that Persistencia.ConexionBD uses and loads the
# ecic2 schema when the database is missing (or always, with --reset).
set -eu
cd "$(dirname "$0")"
if ! mysqladmin -uroot status >/dev/null 2>&1; then
  service mariadb start >/dev/null 2>&1 || (mysqld_safe >/dev/null 2>&1 &)
  for i in $(seq 30); do mysqladmin -uroot status >/dev/null 2>&1 && break; sleep 1; done
fi
mysql -uroot -e "ALTER USER 'root'@'localhost' IDENTIFIED VIA mysql_native_password USING PASSWORD('')"
if [ "${1:-}" = "--reset" ] || ! mysql -uroot -e "use ecic2" 2>/dev/null; then
  mysql -uroot < src/main/resources/ecic2.sql
fi
